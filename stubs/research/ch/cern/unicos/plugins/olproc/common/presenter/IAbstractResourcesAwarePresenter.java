// Stand-in for the host tool's common library, which is not served anywhere: a presenter
// that works on the session's current resource.
package research.ch.cern.unicos.plugins.olproc.common.presenter;

public interface IAbstractResourcesAwarePresenter extends IOlprocPresenter {
}
