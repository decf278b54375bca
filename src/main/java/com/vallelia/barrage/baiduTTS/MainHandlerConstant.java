/*
 * Integer message codes; INIT_SUCCESS and UI_CHANGE_SYNTHES_TEXT_SELECTION share the value 2.
 */
package com.vallelia.barrage.baiduTTS;

public interface MainHandlerConstant {

    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    int PRINT = 0;
    int INIT_SUCCESS = 2;
}
