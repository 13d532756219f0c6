package handlers

/** Loudness slider: its value is saved when let go, as the deep bass slider's is. */
typealias LoudnessTouchListener = DeepBassTouchListener
