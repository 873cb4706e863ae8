/*
 * Stand-in for the maker's JCE struct QQPIM.SUI, which no registry serves: one statistics entry
 * (action id, count or description, time in seconds, formatted params) sent over the shark channel.
 */
package QQPIM;

public class SUI {
    public int id;
    public String desc;
    public int time;
    public String paramvalues;
}
