/*
 * A concrete AdItem that adds no members of its own.
 */
package ads;

public class ExtendedAdItem extends AdItem {

}
