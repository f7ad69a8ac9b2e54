// Stand-in for the host tool's common library, which is not served anywhere: the base of
// presenters that read the workspace and the current resource from their session.
package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.session.ResourceAwareSessionDataStorage;

public abstract class AbstractResourcesAwarePresenter implements IAbstractResourcesAwarePresenter {

	protected abstract ResourceAwareSessionDataStorage getSessionStorage();
}
