/*
 * Stand-in for the maker's JCE struct JceStruct.MMGRReport.ReportRecord, which no registry serves:
 * one anonymous report row, its values keyed by field number.
 */
package JceStruct.MMGRReport;

import java.util.Map;

public class ReportRecord {
    public Map<Integer, String> mapRecord;
}
