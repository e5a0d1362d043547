// Stand-in for Mojang's com.mojang.blaze3d.matrix.MatrixStack: the render transform handed to draw calls. The stand-in
// has no renderer, so it carries no transform.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
