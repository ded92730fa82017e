// Stand-in for the one-method time mapping (n: time to sample index) that callbacks/CallbackAdapter.kt implements; not the
// library's code.
package z3

interface p_2 { fun n(l: Long): Long }
