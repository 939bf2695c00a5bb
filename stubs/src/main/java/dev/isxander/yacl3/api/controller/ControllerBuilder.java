// Stand-in for YACL's ControllerBuilder (not the library).
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;

public interface ControllerBuilder<T> {
    Controller<T> build();
}
