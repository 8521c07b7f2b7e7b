// Stand-in for the platform's database route: names one in-memory database.
package kd.bos.db;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(staticName = "of")
public class DBRoute {
    private final String routeKey;
}
