// Stand-in for the host tool's resource registry, which is not served anywhere: a resource
// package, named by the folder that holds its device type definition files.
package research.ch.cern.unicos.updates.registry;

import java.io.File;

public class UabResource {

	private final File folder;

	public UabResource(final File folder) {
		this.folder = folder;
	}

	public File getFolder() {
		return this.folder;
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof UabResource && this.folder.equals(((UabResource) other).folder);
	}

	@Override
	public int hashCode() {
		return this.folder.hashCode();
	}

	@Override
	public String toString() {
		return this.folder.getPath();
	}
}
