// Stand-in for the platform's query filter: "=" or "in" on a property, dotted names allowed.
package kd.bos.orm.query;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(DynamicObject object) {
        Object actual = object.get(property);
        Object key = actual instanceof DynamicObject ? ((DynamicObject) actual).get("id") : actual;
        // Every operator but "in" is tested as "=" here, while the platform's QFilter also handles
        // operators such as ">" and "like".
        if (!"in".equals(cp)) {
            return same(key, value);
        }
        Collection<?> values = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
        return values.stream().anyMatch(each -> same(key, each));
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? ((Number) a).longValue() == ((Number) b).longValue()
                : Objects.equals(a, b);
    }
}
