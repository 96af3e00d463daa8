/*
 * Stores a reading through MainDao and loads it back, checking that its text, Boolean and Float
 * columns arrive unchanged. Deleting it then leaves the table empty.
 */
package com.syrovan.diabetesdiary;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomDBTest {

    @After
    public void tearDown() {
        Baza.zamknij();
    }

    @Test
    public void insertGetAllDeleteRoundTrip() {
        MainDao dao = RoomDB.getInstance(RuntimeEnvironment.getApplication()).mainDao();
        MainData data = new MainData();
        data.setValue1("5.5");
        data.setValue2("99.10");
        data.setNotes("");
        data.setPriority("20261117120000");
        data.setStar(true);
        data.setV1(5.5f);
        data.setDatems(1L);
        dao.insert(data);

        List<MainData> all = dao.getAll();
        assertEquals(1, all.size());
        MainData stored = all.get(0);
        assertEquals("5.5", stored.getValue1());
        assertEquals("20261117120000", stored.getPriority());
        assertEquals(Boolean.TRUE, stored.getStar());
        assertEquals(5.5f, stored.getV1(), 0f);

        // The reading is deleted through the loaded object, which carries the ID that Room
        // generated; data's own ID was never set.
        dao.delete(stored);
        assertEquals(0, dao.getAll().size());
    }
}
