package app.core;

public class WrappedMessage {
}
