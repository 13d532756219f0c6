package handlers

/** Two minutes after start: a fresh banner, loaded as the container's first one is. */
typealias DelayedRunnable = ContainerRunnable
