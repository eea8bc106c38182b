// Stand-in for the LitePal ORM entry point (the real library is not served here):
// opens the SQLite file and finds or deletes model rows through ModelStore.
package org.litepal;

import android.content.Context;

import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        ModelStore.open(context);
    }

    /** All rows of the model's table in id order, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return ModelStore.findAll(modelClass, ids);
    }

    /** Removes the row with this id; returns the number of rows removed. */
    public static int delete(Class<?> modelClass, long id) {
        return ModelStore.delete(modelClass, id);
    }
}
