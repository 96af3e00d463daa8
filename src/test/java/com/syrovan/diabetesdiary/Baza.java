package com.syrovan.diabetesdiary;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helpers: stored readings, and closing the RoomDB singleton, which outlives a Robolectric
 * test, so that the next test opens its own.
 */
final class Baza {

    static MainDao dao() {
        return RoomDB.getInstance(RuntimeEnvironment.getApplication()).mainDao();
    }

    /**
     * A reading of 17 Nov 2026, 08:00, "After lunch", with no notes and no star; the key orders
     * it among the others. It is stored when the test inserts it.
     */
    static MainData odczyt(String value1, String value2, String priority) {
        MainData data = new MainData();
        data.setValue1(value1);
        data.setValue2(value2);
        data.setTimeofday("After lunch");
        data.setNotes("");
        data.setDate("17/11/2026");
        data.setDateus("11/17/2026");
        data.setTime("08:00");
        data.setTimeus("08:00 AM");
        data.setPriority(priority);
        data.setDatems(1L);
        data.setTimems(2L);
        data.setStar(false);
        return data;
    }

    static void zamknij() {
        RoomDB database = ReflectionHelpers.getStaticField(RoomDB.class, "database");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(RoomDB.class, "database", null);
        }
    }
}
