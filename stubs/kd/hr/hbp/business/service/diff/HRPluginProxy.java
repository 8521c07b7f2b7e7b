// Stand-in for the HR platform's plug-in proxy: calls the replacements that ServiceLoader finds, else the default.
package kd.hr.hbp.business.service.diff;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.function.Consumer;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class HRPluginProxy<T> {
    private final T defaultImpl;
    private final Class<T> type;

    public void callReplaceIfPresent(Consumer<T> call) {
        List<T> replacements = new ArrayList<>();
        ServiceLoader.load(type).forEach(replacements::add);
        if (replacements.isEmpty()) {
            replacements.add(defaultImpl);
        }
        replacements.forEach(call);
    }
}
