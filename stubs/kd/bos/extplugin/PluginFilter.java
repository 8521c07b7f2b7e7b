// Stand-in for the platform's plug-in filter.
package kd.bos.extplugin;

public class PluginFilter {
}
