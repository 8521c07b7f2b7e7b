// Stand-in for the platform's log: prints to standard error, each {} taking an argument.
package kd.bos.logging;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Log {
    private final String name;

    public void info(String message, Object... args) {
        print("INFO", message, args);
    }

    public void error(String message, Object... args) {
        print("ERROR", message, args);
    }

    private void print(String level, String message, Object... args) {
        System.err.println(level + " " + name + ": " + String.format(message.replace("{}", "%s"), args));
    }
}
