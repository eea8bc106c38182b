// Stand-in for LitePal's model base class (the real library is not served here):
// save() stores the model as a row of its table. Holds no state, so models stay Serializable.
package org.litepal.crud;

import org.litepal.ModelStore;

/**
 * LitePal's class also has delete, update and saveThrows.
 */
public class LitePalSupport {
    /** Inserts the row when the model's id is 0 (and sets the new id), otherwise updates that row. */
    public boolean save() {
        return ModelStore.save(this);
    }
}
