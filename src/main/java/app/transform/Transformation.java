package app.transform;

import app.options.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * A media transformation.
 */
public interface Transformation {
    /**
     * Transform the {@code resource} and return the result.
     *
     * @param resource  The resource to transform.
     * @param options The options to respect during the transformation.
     */
    Resource transform(Resource resource, Options options);
}
