/*
 * Empty package-private class with no fields or methods.
 */
package zallarel;

class JDScenarioActionItem {
}
