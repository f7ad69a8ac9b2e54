// Stand-in for the host tool's specification viewer library, which is not served anywhere: the
// presenter that knows which instances the user selected.
package research.ch.cern.unicos.plugins.olproc.specviewer.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerViewBase;

public interface ISpecViewerPresenterBase {

	List<InstanceIdentifier> getSelectedInstances(ISpecViewerViewBase view);
}
