package popup2

enum class PopupPlacement {
    DEFAULT,            // 기본 방향
    LEFT,               // 좌측에 위치
    RIGHT,              // 우측에 위치
    TOP,                // 위에 위치
    BOTTOM,             // 아래에 위치
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE,
}
