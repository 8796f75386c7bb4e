// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat, not served): the edge a dragged float
// window settles on when let go (RESULT_SIDE: the nearer of left and right).
package com.lzf.easyfloat.enums

enum class SidePattern { LEFT, TOP, RESULT_SIDE }
