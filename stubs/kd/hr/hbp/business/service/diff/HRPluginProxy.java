// Stand-in for the HR platform's plug-in proxy: calls the replacements that ServiceLoader finds for
// the type, else the default implementation.
package kd.hr.hbp.business.service.diff;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.function.Consumer;

public class HRPluginProxy<T> {
    private final T defaultImpl;
    private final Class<T> type;

    HRPluginProxy(T defaultImpl, Class<T> type) {
        this.defaultImpl = defaultImpl;
        this.type = type;
    }

    public void callReplaceIfPresent(Consumer<T> call) {
        List<T> replacements = new ArrayList<>();
        ServiceLoader.load(type).forEach(replacements::add);
        if (replacements.isEmpty()) {
            replacements.add(defaultImpl);
        }
        replacements.forEach(call);
    }
}
