/*
 * Empty public class in the ralnevel.full package, with no members.
 */
package ralnevel.full;

public class JDRBNet {
}
