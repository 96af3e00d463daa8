package com.syrovan.diabetesdiary;

import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: the RoomDB singleton outlives a Robolectric test, so each test closes it and lets
 * the next one open its own.
 */
final class Baza {

    static void zamknij() {
        RoomDB database = ReflectionHelpers.getStaticField(RoomDB.class, "database");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(RoomDB.class, "database", null);
        }
    }
}
