/*
 * Stand-in for the maker's JCE struct JceStruct.Feature.FeatureInfo, which no registry serves: one
 * feature entry of a feature report. The app only passes it on, so it has no fields here.
 */
package JceStruct.Feature;

public class FeatureInfo {
}
