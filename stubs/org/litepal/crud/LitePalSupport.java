// Stand-in for LitePal (org.litepal.android:core), which no registry serves: the model base class;
// save() writes the model's fields to its table.
package org.litepal.crud;

public class LitePalSupport {

    public boolean save() {
        return org.litepal.LitePal.save(this) > 0;
    }
}
