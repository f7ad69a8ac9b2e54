// Stand-in for the host tool's device type utilities, which are not served anywhere: finds a
// resource by location ("classpath:", "file:" or a plain path), through Spring.
package research.ch.cern.unicos.utilities;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class PathMatchingResourceLoader {

	private PathMatchingResourceLoader() {
	}

	public static Resource loadResource(final String location) {
		return new PathMatchingResourcePatternResolver().getResource(location);
	}
}
