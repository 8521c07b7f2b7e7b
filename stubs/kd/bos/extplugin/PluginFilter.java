// Stand-in for the platform's plug-in filter; the stand-in proxy takes every replacement it finds.
package kd.bos.extplugin;

public class PluginFilter {
}
