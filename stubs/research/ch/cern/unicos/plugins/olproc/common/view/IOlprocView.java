// Stand-in for the host tool's common library, which is not served anywhere: a view whose
// panels exchange events.
package research.ch.cern.unicos.plugins.olproc.common.view;

public interface IOlprocView {

	void register(Object subscriber);

	void post(Object event);
}
