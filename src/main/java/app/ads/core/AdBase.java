package app.ads.core;

/** Common base of the ad loaders in com.dorlator; it adds no members of its own. */
public abstract class AdBase {
}
