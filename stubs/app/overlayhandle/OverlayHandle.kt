// Stand-in for the EasyFloat object whose name the app's copied lambda (app.grid.MultiActionCallback
// case 8) turns into a window config (EasyFloat is not served); only `name` is read.
package app.overlayhandle

class OverlayHandle(val name: String?)
