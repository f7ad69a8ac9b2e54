// Stand-in for the host tool's common library, which is not served anywhere: the session
// data of an editor, its workspace folder and the resource it works on.
package research.ch.cern.unicos.plugins.olproc.common.session;

import research.ch.cern.unicos.updates.registry.UabResource;

public abstract class ResourceAwareSessionDataStorage {

	public abstract String getWorkspaceDir();

	public abstract CurrentResource getCurrentUABResource();

	/**
	 * The resource currently selected for the session.
	 */
	public interface CurrentResource {
		UabResource getResource();
	}
}
