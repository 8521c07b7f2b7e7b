// Stand-in for the platform's entry field layout.
package kd.bos.metadata.form.control;

public class EntryFieldAp {
    private String id;
    private String key;
    private boolean hyperlink;

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setHyperlink(boolean hyperlink) {
        this.hyperlink = hyperlink;
    }
}
