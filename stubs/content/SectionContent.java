// Stand-in for myTarget SDK internal content.SectionContent (not served): only the members called.
package content;

public class SectionContent {
    public String content;

    public boolean hasContent() {
        return content != null;
    }
}
