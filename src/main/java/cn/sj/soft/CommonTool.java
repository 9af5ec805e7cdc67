/*
 * An abstract class with no members, so it declares no state or behavior.
 */
package cn.sj.soft;

public abstract class CommonTool {

}
