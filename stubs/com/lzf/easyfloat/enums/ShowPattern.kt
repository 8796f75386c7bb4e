// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served): where a float window
// shows; the callers use only the one tied to the current activity.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY }
