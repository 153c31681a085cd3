package app.core;

public interface ResourceHolder {
}
