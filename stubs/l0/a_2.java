// Stand-in for an obfuscated SDK callback type l0.a_2 (not served, not identified): no member is called.
package l0;

public interface a_2<T> {
}
