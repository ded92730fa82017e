package q9

/** q9.a_2 = kotlinx.coroutines.channels.BufferOverflow. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
