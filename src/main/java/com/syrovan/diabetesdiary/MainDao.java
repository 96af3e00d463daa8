/*
 * Room data access for the notes table: insert, update by ID, delete, setting the star flag, and
 * reads that return every row in a given order or only starred rows.
 */
package com.syrovan.diabetesdiary;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MainDao {

    /**
     * With REPLACE, a row with the same primary key is overwritten instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insert(MainData mainData);

    @Query("Update notes set Wartosc1 = :value1, Wartosc2 = :value2, PoraDnia = :timeofday, " +
            "Notatki = :notes, Data = :date, Czas = :time, Czasus = :timeus, Dataus = :dateus, " +
            "Star = :star, BorderUs = :borderUs, BorderEU = :borderEU, UpdatedAt =:updatedAt WHERE ID=:id")
    void update(int id, String value1, String value2, String timeofday, String notes, String date, String time,
                String priority, String dateus, String timeus, Float v1, Float v2, Long datems, Long timems, Boolean star);

    @Delete
    void delete(MainData mainData);

    /**
     * Newest first: ordered by Data, with Czas breaking ties.
     */
    @Query("SELECT * FROM notes ORDER BY Data DESC, Czas DESC")
    List<MainData> getAll();

    /**
     * Changes only the star flag of the one row with this ID.
     */
    @Query("UPDATE notes SET Star = :star WHERE ID=:id")
    void updatestar(int id, Boolean star);

    /**
     * Starred rows are those with Star stored as 1.
     */
    @Query("SELECT * FROM notes WHERE Star = 1")
    List<MainData> pobierzstar();

    /**
     * Highest first value first; equal values fall back to newest first.
     */
    @Query("SELECT * FROM notes ORDER BY Wartosc1 DESC, Data DESC, Czas DESC")
    List<MainData> pobierzwartosc1();

    @Query("SELECT * FROM notes ORDER BY Wartosc2 DESC, Data DESC, Czas DESC")
    List<MainData> pobierzwartosc2();

    /**
     * Writes the whole list, replacing any row whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void reset(List<MainData> notes);
}
