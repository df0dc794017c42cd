package app.resources;

/**
 * What a RemoteConfig request is made for; its error listener gets it back.
 */
public abstract class RemoteConfigOwner {
}
