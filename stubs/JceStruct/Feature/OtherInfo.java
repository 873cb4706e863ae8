/*
 * Stand-in for the maker's JCE struct JceStruct.Feature.OtherInfo, which no registry serves: the
 * extra info sent with a feature batch. The app only passes it on, so it has no fields here.
 */
package JceStruct.Feature;

public class OtherInfo {
}
