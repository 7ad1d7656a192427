// Stand-in for the LitePal ORM's query chain (not served by any reachable registry): ordering and finding rows of a mapped class.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String orderBy;

    FluentQuery() {
    }

    /**
     * Sorts the result by the given column list, for example "device desc".
     */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /**
     * Returns every row of the model's table as new objects, in the order set with order().
     */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, orderBy);
    }
}
