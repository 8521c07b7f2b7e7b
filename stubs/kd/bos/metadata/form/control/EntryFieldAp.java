// Stand-in for the platform's entry field layout.
package kd.bos.metadata.form.control;

import lombok.Setter;

@Setter
public class EntryFieldAp {
    private String id;
    private String key;
    private boolean hyperlink;
}
