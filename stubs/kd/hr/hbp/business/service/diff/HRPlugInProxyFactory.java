// Stand-in for the HR platform's plug-in proxy factory.
package kd.hr.hbp.business.service.diff;

import kd.bos.extplugin.PluginFilter;

public class HRPlugInProxyFactory {
    public static <T> HRPluginProxy<T> create(T defaultImpl, Class<T> type, String extPoint, PluginFilter filter) {
        return new HRPluginProxy<>(defaultImpl, type);
    }
}
