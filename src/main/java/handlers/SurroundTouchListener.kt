package handlers

/** Surround slider: its value is saved when let go, as the deep bass slider's is. */
typealias SurroundTouchListener = DeepBassTouchListener
