// Stand-in for the host tool's common library, which is not served anywhere: a presenter
// that builds and returns its view.
package research.ch.cern.unicos.plugins.olproc.common.presenter;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;

public interface IOlprocPresenter {

	IOlprocView present();
}
