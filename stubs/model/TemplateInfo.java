// Stand-in for Pangle SDK internal model.TemplateInfo (not served): only the members used.
package model;

public class TemplateInfo {
    public String id;
    public String md5;
}
