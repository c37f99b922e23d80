// Stand-in for CallbackItemTouch of a drag-and-drop helper library (com.draganddrop.interfaces; not served): told
// when a dragged item moves from one position to another.
package com.draganddrop.interfaces;

public interface CallbackItemTouch {
    void itemTouchOnMove(int oldPosition, int newPosition);
}
